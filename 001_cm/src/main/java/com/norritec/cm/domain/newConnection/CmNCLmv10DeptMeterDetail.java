/*
 * Concrete page maintenance for department meter detail, adding nothing to its base.
 */
package com.norritec.cm.domain.newConnection;

public class CmNCLmv10DeptMeterDetail extends CmNCLmv10DeptMeterDetail_Gen{
}
