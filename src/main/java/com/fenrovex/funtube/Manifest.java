/*
 * Holds one permission name constant inside a nested permission class.
 */
package com.fenrovex.funtube;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.makeup.halloween.permission.C2D_MESSAGE";

    }

}
