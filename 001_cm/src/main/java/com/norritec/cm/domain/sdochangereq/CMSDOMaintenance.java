/*
 * Concrete page maintenance for SDO change requests, inheriting every hook unchanged.
 */
package com.norritec.cm.domain.sdochangereq;

public class CMSDOMaintenance extends CMSDOMaintenance_Gen {
}
