/*
 * Stand-in for the host framework: names the column mapping of a text key (used only as a marker
 * by the generated key classes).
 */
package com.norritec.base.support.hibernatetypes;

public class StringIdType {
}
