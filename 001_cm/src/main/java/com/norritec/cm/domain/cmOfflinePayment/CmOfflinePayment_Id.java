package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This is a generated class -- any changes made in this file will be overwritten
 * on subsequent regenerations.
 **/

public class CmOfflinePayment_Id extends StringId<CmOfflinePayment> 
		{
	
	/**
	 * The field size of this ID
	*/
	public static final int FIELD_SIZE = 30;
	
	/**
	 * The Special NULL value 
	*/
	public static final CmOfflinePayment_Id NULL = new CmOfflinePayment_Id("");
	

	/**
	 * Constructor to populate the ID primitive value.
	 */
	public CmOfflinePayment_Id(String offlinePaymentId) {
		// Ids are at most FIELD_SIZE, 30 characters; the staging batch also needs at least 10.
		super(offlinePaymentId);
	}
	
	/**
	 * Constructor based upon deserialized wrapper.
	 */
	public CmOfflinePayment_Id(Map value) {
		super(value);
	}
	
	public String getFieldName() {
		// Column name; CmOfflinePayment_POJO_Id returns the same value.
		return "OFFL_PAY_ID";
	}
	
	public String getEntityName() {
		return "cmOfflinePayment";
	}
		
	public int fieldSize()
		{
		return FIELD_SIZE;
		}
	
	protected Class getUserTypeClass() {
		// Persisted through the string id type.
		return StringIdType.class;
	}

	/**
	 * Returns the interface associated with this id. If the bean class
	 * for this id implements more than one entity interface or a subclass
	 * of one has been generated, then override this method and return the
	 * correct class literal.
	 */
	public Class<CmOfflinePayment> getEntityInterface() {
		return CmOfflinePayment.class;
	}
		
}
