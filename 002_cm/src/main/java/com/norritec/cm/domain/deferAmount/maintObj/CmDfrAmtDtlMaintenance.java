/*
 * Concrete maintenance service for the detail entity, with all behaviour inherited.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

public class CmDfrAmtDtlMaintenance extends CmDfrAmtDtlMaintenance_Gen {
}
