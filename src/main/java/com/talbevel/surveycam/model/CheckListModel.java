/*
 * Declares an empty model class with no fields or methods, so instances carry no data.
 */
package com.talbevel.surveycam.model;

public class CheckListModel {
}
