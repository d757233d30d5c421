/*
 * Empty interface with no methods or constants; implementing it adds no behavior.
 */
package com.c.b.a.a;

public interface Marker {
}
