package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * POJO ID Class for Business Entity : CmCMRIUpDtl type CmCmriUpDtl
 * <P>
 * Entity maintained as part of CMRI Upload solution
 * <table>
 * <tr>
 * <th align="left"><b>Name</b></th>
 * <th><b>Description</b></th>
 * <th><b>Type</b></th>
 * <th><b>Length</b></th>
 * </tr>
 * <tr>
 * <td align="left"><i>Cmri Extract Id</i></td>
 * <td><i>Id used to associate CMRI process extract records</i></td>
 * <td><i>String</i></td>
 * <td align="center"><i>16</i></td>
 * </tr>
 * </table>
 *
 * @see com.norritec.cm.domain.cmri.upload.maintObj.CmCmriUpDtlO_POJO
 */
public class CmCmriUpDtlO_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Matches the length 16 in the table above and is what fieldSize() returns; the constructor
	 * itself does not check the length.
	 */
	public static final int FIELD_SIZE = 16;

	/**
	 * Constructor.
	 * 
	 * 
	 * @param cmriExtrId
	 */
	public CmCmriUpDtlO_POJO_Id(String cmriExtrId) {
		super(cmriExtrId);
	}

	/**
	 * Returns field name.
	 */
	public String getFieldName() {
		// This name and the names returned below are literals, not derived from class names, so a
		// rename must update them by hand.
		return "CMRI_EXTR_ID";
	}

	/**
	 * Returns field size.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns entity name.
	 */
	public String getEntityName() {
		return "cmCmriUpDtlO";
	}

	/**
	 * Returns simple ID class.
	 */
	public String getSimpleIdClassName() {
		return "CmCmriUpDtlO_Id";
	}
}
