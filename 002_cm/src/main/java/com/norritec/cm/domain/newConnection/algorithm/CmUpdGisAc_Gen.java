/*
 * Gives typed access to the algorithm's six soft parameters, each read from a fixed slot. Each
 * string getter reads its slot and, when the value is null, reports a required-parameter problem,
 * yet still returns the null. getNewHeirType instead wraps the raw value as a characteristic type
 * id and checks that the entity exists. validateParameterTypes calls all six getters, so missing
 * or invalid settings are all reported in one pass.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdGisAc_Gen extends AbstractAlgorithmComponent implements CmUpdGisAc {

	public CmUpdGisAc_Gen() {
	}

	public final String getOutMessagBO() {
		String result = getSoftParameter(CmUpdGisAc_Gen.PAR_OutMessagBO);
		if (result == null) {
			reportRequiredParameter("OutMessagBO", CmUpdGisAc_Gen.PAR_OutMessagBO_Sequence);
		}
		return result;
	}

	public final String getOutMessageType() {
		String result = getSoftParameter(CmUpdGisAc_Gen.PAR_OutMessageType);
		if (result == null) {
			reportRequiredParameter("OutMessageType", CmUpdGisAc_Gen.PAR_OutMessageType_Sequence);
		}
		return result;
	}

	public final String getExternalSystem() {
		String result = getSoftParameter(CmUpdGisAc_Gen.PAR_ExternalSystem);
		if (result == null) {
			reportRequiredParameter("ExternalSystem", CmUpdGisAc_Gen.PAR_ExternalSystem_Sequence);
		}
		return result;
	}

	public final String getCharTypeReq() {
		String result = getSoftParameter(CmUpdGisAc_Gen.PAR_CharTypeReq);
		if (result == null) {
			reportRequiredParameter("CharTypeReq", CmUpdGisAc_Gen.PAR_CharTypeReq_Sequence);
		}
		return result;
	}

	public final String getIsRealtime() {
		String result = getSoftParameter(CmUpdGisAc_Gen.PAR_isRealtime);
		if (result == null) {
			reportRequiredParameter("isRealtime", CmUpdGisAc_Gen.PAR_isRealtime_Sequence);
		}
		return result;
	}

	/**
	 * Unlike the string getters, a null value is not reported as required here. The check is left
	 * to validateSoftEntityExists, which is given both the id and the looked-up entity.
	 */
	public final CharacteristicType getNewHeirType() {
		String idValue = getSoftParameter(CmUpdGisAc_Gen.PAR_newHeirType);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("newHeirType", CmUpdGisAc_Gen.PAR_newHeirType_Sequence, id, entity);
		return entity;
	}

	protected final void validateParameterTypes() {
		getOutMessagBO();
		getOutMessageType();
		getExternalSystem();
		getCharTypeReq();
		getIsRealtime();
		getNewHeirType();
	}

	/**
	 * Each parameter has a slot index used to read it and a sequence number used in error reports.
	 * Both run from 0 to 5 in the same order, so adding a parameter needs both constants and a
	 * getter.
	 */
	protected static final int PAR_OutMessagBO = 0;

	private static final int PAR_OutMessagBO_Sequence = 0;

	protected static final int PAR_OutMessageType = 1;

	private static final int PAR_OutMessageType_Sequence = 1;

	protected static final int PAR_ExternalSystem = 2;

	private static final int PAR_ExternalSystem_Sequence = 2;

	protected static final int PAR_CharTypeReq = 3;

	private static final int PAR_CharTypeReq_Sequence = 3;

	protected static final int PAR_isRealtime = 4;

	private static final int PAR_isRealtime_Sequence = 4;

	protected static final int PAR_newHeirType = 5;

	private static final int PAR_newHeirType_Sequence = 5;
}
