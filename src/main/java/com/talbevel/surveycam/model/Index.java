/*
 * Serializable class with no fields or methods.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

public class Index implements Serializable {
}
