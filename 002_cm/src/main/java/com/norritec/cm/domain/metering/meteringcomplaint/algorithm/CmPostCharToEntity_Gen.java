/*
 * Resolves six characteristic-type soft parameters to their entities. Each getter reads the id
 * string at its SoftPrm index, wraps it in a CharacteristicType_Id and looks up the entity. It
 * then passes the id and entity to validateSoftEntityExists with its label and index before
 * returning the entity. The value read goes straight into the id with no early return.
 * validateParameterTypes runs all six getters in turn.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters for the reseal characteristic types.
 */
public abstract class CmPostCharToEntity_Gen extends AbstractAlgorithmComponent implements CmPostCharToEntity {

	/**
	 * The label string and the SoftPrm constant passed to the check have to name the same
	 * parameter as the one read above.
	 */
	public final CharacteristicType getRESEAL1() {
		String CharId = (String) getSoftParameter(SoftPrm.RESEAL1);
		CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
		CharacteristicType entity = latitudeId.getEntity();
		validateSoftEntityExists("RESEAL1", SoftPrm.RESEAL1, latitudeId, entity);
		return entity;
	}
	
    public final CharacteristicType getRESEAL2() {
		String CharId = (String) getSoftParameter(SoftPrm.RESEAL2);
		CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
		CharacteristicType entity = latitudeId.getEntity();
		validateSoftEntityExists("RESEAL2", SoftPrm.RESEAL2, latitudeId, entity);
		return entity;
	}
    
    public final CharacteristicType getRESEAL3() {
		String CharId = (String) getSoftParameter(SoftPrm.RESEAL3);
		CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
		CharacteristicType entity = latitudeId.getEntity();
		validateSoftEntityExists("RESEAL3", SoftPrm.RESEAL3, latitudeId, entity);
		return entity;
	}
	
	public final CharacteristicType getRESEAL4() {
		String CharId = (String) getSoftParameter(SoftPrm.RESEAL4);
				CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
		CharacteristicType entity = latitudeId.getEntity();
		validateSoftEntityExists("RESEAL4", SoftPrm.RESEAL4, latitudeId, entity);
		return entity;
	}

			/**
			 * Follows the same steps as the other getters, reading index 4.
			 */
			public final CharacteristicType getRESEAL5() {
				String CharId = (String) getSoftParameter(SoftPrm.RESEAL5);
						CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
				CharacteristicType entity = latitudeId.getEntity();
				validateSoftEntityExists("RESEAL5", SoftPrm.RESEAL5, latitudeId, entity);
				return entity;
			}

			public final CharacteristicType getRESEAL6() {
				String CharId = (String) getSoftParameter(SoftPrm.RESEAL6);
				CharacteristicType_Id latitudeId = new CharacteristicType_Id(CharId);
				CharacteristicType entity = latitudeId.getEntity();
				validateSoftEntityExists("RESEAL6", SoftPrm.RESEAL6, latitudeId, entity);
				return entity;
			}
	
	/**
	 * The results are discarded, because each call is made only for its lookup and validation, in
	 * RESEAL1 to RESEAL6 order.
	 */
	protected final void validateParameterTypes() {
		getRESEAL1();
		getRESEAL2();
		getRESEAL3();
		getRESEAL4();
		getRESEAL5();
		getRESEAL6();
	}

	/**
	 * These are the zero-based positions of the soft parameters, so changing a value changes which
	 * configured entry the matching getter reads.
	 */
	protected static interface SoftPrm {
		public static final int RESEAL1 = 0;
		public static final int RESEAL2 = 1;
		public static final int RESEAL3 = 2;
		public static final int RESEAL4 = 3;
		public static final int RESEAL5 = 4;
		public static final int RESEAL6 = 5;
	}
}
