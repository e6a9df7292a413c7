package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * POJO ID Hibernate User Type for Business Entity : CmCMRIUpDtl type CmCmriUpDtlO_POJO_Id
 * <P>
 * Entity maintained as part of CMRI Upload solution
 * <table border="1px">
 * <tr>
 * <th align="left"><b>Name</b></th>
 * <th><b>Description</b></th>
 * <th><b>Type</b></th>
 * <th><b>Length</b></th>
 * </tr>
 * <tr>
 * <td align="left"><b>Cmri Extract Id</b></td>
 * <td><i>Id used to associate CMRI process extract records</i></td>
 * <td><i>String</i></td>
 * <td align="center"><i>16</i></td>
 * </tr>
 * </table>
 *
 * @see com.norritec.cm.domain.cmri.upload.maintObj.CmCmriUpDtlO_POJO
 */
public class CmCmriUpDtlO_POJO_IdType extends HibernatePOJOStringIdType {

	/**
	 * Must name the same class that getId builds, so the values this type yields are
	 * CmCmriUpDtlO_POJO_Id instances.
	 */
	public Class returnedClass() {
		return CmCmriUpDtlO_POJO_Id.class;
	}

	/**
	 * Wraps the raw string in a new id object on each call, with no trimming or length check here.
	 */
	protected HibernatePOJOStringId getId(String value) {
		return new CmCmriUpDtlO_POJO_Id(value);
	}
}
