/*
 * Declares integer ids 0 to 5 for named binding variables, including the catch-all _all.
 */
package com.bravolin.abm_driver;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int line = 2;
    public static final int name = 3;
    public static final int notification = 4;
    public static final int vm = 5;
}
