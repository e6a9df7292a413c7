/*
 * Maintenance class that adds nothing; all behaviour comes from CmCmriUpDtlOMaintenance_Gen.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

public class CmCmriUpDtlOMaintenance extends CmCmriUpDtlOMaintenance_Gen {

}
