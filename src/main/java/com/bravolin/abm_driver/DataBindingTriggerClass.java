/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravolin.abm_driver;

public class DataBindingTriggerClass {
}
