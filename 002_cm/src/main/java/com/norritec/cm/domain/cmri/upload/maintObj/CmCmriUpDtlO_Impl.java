package com.norritec.cm.domain.cmri.upload.maintObj;

/**
 * Slice class for Business Entity: CmCMRIUpDtl.
 * <P>
 * Entity maintained as part of CMRI Upload solution
 */
public class CmCmriUpDtlO_Impl extends CmCmriUpDtlO_Gen {

	/**
	 * Adds no behaviour of its own; everything comes from CmCmriUpDtlO_Gen.
	 */
	public CmCmriUpDtlO_Impl() {
	}
}
