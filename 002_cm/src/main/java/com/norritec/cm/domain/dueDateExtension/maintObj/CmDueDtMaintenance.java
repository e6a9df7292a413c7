/*
 * Concrete maintenance class; all behaviour is inherited from CmDueDtMaintenance_Gen.
 */
package com.norritec.cm.domain.dueDateExtension.maintObj;

public class CmDueDtMaintenance extends CmDueDtMaintenance_Gen {
}
