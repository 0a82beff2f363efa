/*
 * Holds the two app-scoped permission names as string constants.
 */
package com.talbevel.surveycam;

public final class Manifest {
       public static final class permission {
       public static final String C2D_MESSAGE = "com.talbevel.surveycam.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.talbevel.surveycam.permission.MAPS_RECEIVE";
   }
}
