/*
 * Maintenance class adding nothing; all behaviour comes from CmCmriUpDtlMaintenance_Gen.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

public class CmCmriUpDtlMaintenance extends CmCmriUpDtlMaintenance_Gen {
}
