/*
 * Empty class with no members or behaviour of its own.
 */
package org.obvaren.huisousyzh;

public class DataBindingInfo {
}
