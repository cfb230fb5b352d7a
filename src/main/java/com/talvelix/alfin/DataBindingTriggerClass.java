/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.talvelix.alfin;

public class DataBindingTriggerClass {
}
