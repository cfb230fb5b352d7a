/*
 * Integer ids for bindable properties: _all is 0, the others 1 to 3.
 */
package com.talvelix.alfin;

public class BR {
    public static final int _all = 0;
    public static final int instruction = 1;
    public static final int item = 2;
    public static final int viewModel = 3;
}
