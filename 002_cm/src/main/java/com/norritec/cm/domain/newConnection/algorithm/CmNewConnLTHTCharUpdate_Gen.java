package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Reads the six soft parameters of this algorithm by position. Each getter reads from the database
 * on every call; nothing is cached.
 */
public abstract class CmNewConnLTHTCharUpdate_Gen extends AbstractAlgorithmComponent implements CmNewConnLTHTCharUpdate {

	/***************************************************************************
	 * Algorithm parameter attributes representing the input data from the
	 * Algorithm pages
	 */
	
	/**
	 ** LT/HT characteristic type. 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getLTorHT() {
		// Position 0 holds a characteristic type code, which is resolved to its entity.
		String lTorHTAlgPrm = this.getSoftParameter(int_0);
		CharacteristicType_Id lTorHTAlgPrmId = new CharacteristicType_Id(
				lTorHTAlgPrm);
		CharacteristicType lTorHT = lTorHTAlgPrmId.getEntity();
		// Reports parameter 0 when no characteristic type has that code.
		validateSoftEntityExists(lTorHT_Meta, int_0, (EntityId) lTorHTAlgPrmId, lTorHT);
		return lTorHT;
	}

	/**
	 ** LT Categories. 
	 * 
	 * @return String
	 */
	public final String getCategoriesForLT() {
		String categoriesForLTAlgPrm = this.getSoftParameter(int_1);

		// Parameter 1 is required; a null value is reported against categoriesForLT.
		if (categoriesForLTAlgPrm == null)
			reportRequiredParameter(categoriesForLT_Meta, int_1);

		return categoriesForLTAlgPrm;
	}

	/**
	 ** HT Categories. 
	 * 
	 * @return String
	 */
	public final String getCategoriesForHT() {
		String categoriesForHTAlgPrm = this.getSoftParameter(int_2);

		// Parameter 2 is required; a null value is reported against categoriesForHT.
		if (categoriesForHTAlgPrm == null)
			reportRequiredParameter(categoriesForHT_Meta, int_2);

		return categoriesForHTAlgPrm;
	}

	/**
	 ** Net metering check. 
	 * 
	 * @return String
	 */
	public final String getNetMeteringCheck() {
		String netMmeteringCheckAlgPrm = this.getSoftParameter(int_3);

		// Parameter 3 is required and kept as a plain string.
		if (netMmeteringCheckAlgPrm == null)
			reportRequiredParameter(netMeteringCheck_Meta, int_3);

		return netMmeteringCheckAlgPrm;
	}

	/**
	 ** Category applied. 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getCategoryApplied() {
		// Position 4 is a characteristic type code and must name an existing type.
		String categoryAppliedAlgPrm = this.getSoftParameter(int_4);
		CharacteristicType_Id categoryAppliedAlgPrmId = new CharacteristicType_Id(
				categoryAppliedAlgPrm);
		CharacteristicType categoryApplied = categoryAppliedAlgPrmId
				.getEntity();
		validateSoftEntityExists(categoryApplied_Meta, int_4,
				(EntityId) categoryAppliedAlgPrmId, categoryApplied);
		return categoryApplied;
	}

	/**
	 ** Net metering char. 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getNetMeteringChar() {
		// Position 5 is a characteristic type code and must name an existing type.
		String netMeteringCharAlgPrm = this.getSoftParameter(int_5);
		CharacteristicType_Id netMeteringCharAlgPrmId = new CharacteristicType_Id(
				netMeteringCharAlgPrm);
		CharacteristicType netMeteringChar = netMeteringCharAlgPrmId
				.getEntity();
		validateSoftEntityExists(netMeteringChar_Meta, int_5,
				(EntityId) netMeteringCharAlgPrmId, netMeteringChar);
		return netMeteringChar;
	}

	/***************************************************************************
	 * protected methods
	 */

	/**
	 * method to validate the parameters.
	 */
	protected final void validateParameterTypes() {
		// Calls every getter so that each missing or unknown parameter is reported. The return
		// values are ignored.
		this.getLTorHT();
		this.getCategoriesForLT();
		this.getCategoriesForHT();
		this.getNetMeteringCheck();
		this.getCategoryApplied();
		this.getNetMeteringChar();

	}

	/***************************************************************************
	 ** Parameter literal value(s). *
	 */
	
	/**  
	 * Algorithm parameter position of the LT/HT characteristic type.
	 */
	protected static final int int_0 = 0;

	/**  
	 * Algorithm parameter position of the LT Categories.
	 */
	protected static final int int_1 = 1;

	/**  
	 * Algorithm parameter position of the HT Categories.
	 */
	protected static final int int_2 = 2;

	/**  
	 * Algorithm parameter position of the net metering check.
	 */
	protected static final int int_3 = 3;

	/**  
	 * Algorithm parameter position of the category applied.
	 */
	protected static final int int_4 = 4;

	/**  
	 * Algorithm parameter position of the net metering char.
	 */
	protected static final int int_5 = 5;

	/*************************************************************************** 
	 ** meta data.
	 */
	
	/**
	 * Algorithm parameter name for the LT/HT characteristic type. 
	 */
	private static final String lTorHT_Meta = "lTorHT";

	/**
	 * Algorithm parameter name for LT Categories. 
	 */
	private static final String categoriesForLT_Meta = "categoriesForLT";

	/**
	 * Algorithm parameter name for HT Categories. 
	 */
	private static final String categoriesForHT_Meta = "categoriesForHT";

	/**
	 * Algorithm parameter name for the net metering check.
	 */
	private static final String netMeteringCheck_Meta = "netMeteringCheck";

	/**
	 * Algorithm parameter name for Category applied. 
	 */
	private static final String categoryApplied_Meta = "categoryApplied";

	/**
	 * Algorithm parameter name for Net metering char.
	 */
	private static final String netMeteringChar_Meta = "netMeteringChar";

}
