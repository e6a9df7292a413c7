/*
 * Reads and checks the nineteen soft parameters, at indices 0 to 18, configured for the
 * CmEstimationRoutine algorithm, with one final getter each. Text parameters come straight from
 * getSoftParameter. The two FeatureConfiguration parameters are wrapped in a
 * FeatureConfiguration_Id, resolved with getEntity and passed to validateSoftEntityExists. Every
 * getter except getTodoType hands a null value to reportRequiredParameter, and
 * validateParameterTypes calls all nineteen in index order.
 */
package com.norritec.cm.domain.meterReads;

/**
 * Abstract: none of the CmEstimationRoutine methods are implemented here, so a concrete subclass
 * supplies them and inherits these getters.
 */
public abstract class CmEstimationRoutine_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmEstimationRoutine {

	public CmEstimationRoutine_Gen() {
		
	}

	//Get methods for parameters
	public final java.lang.String getEstimateTypeFeatureConfigurationName() {
		// Index 0 is the first entry in the algorithm's soft-parameter list, and the index in each
		// getter must match that list's order.
		String result = getSoftParameter(0);
		if(result == null) {
			reportRequiredParameter("estimateTypeFeatureConfigurationName", 0);
		}
		return result;
	}
	public final java.lang.String getEstimateFeatureOptionTypeProvisional() {
		String result = getSoftParameter(1);
		if(result == null) {
			reportRequiredParameter("estimateFeatureOptionTypeProvisional", 1);
		}
		return result;
	}
	public final java.lang.String getEstimateFeatureOptionTypeAverage() {
		String result = getSoftParameter(2);
		if(result == null) {
			reportRequiredParameter("estimateFeatureOptionTypeAverage", 2);
		}
		return result;
	}
	public final java.lang.String getProvisionalPriorityFeatureConfigurationName() {
		String result = getSoftParameter(3);
		if(result == null) {
			reportRequiredParameter("provisionalPriorityFeatureConfigurationName", 3);
		}
		return result;
	}
	public final java.lang.String getAveragePriorityFeatureConfigurationName() {
		String result = getSoftParameter(4);
		if(result == null) {
			reportRequiredParameter("averagePriorityFeatureConfigurationName", 4);
		}
		return result;
	}
	/**
	 * readType and remarkCode, at indices 5 and 6, are required in addition to the provisional and
	 * average read type and remark parameters at 8 to 11.
	 */
	public final java.lang.String getReadType() {
		String result = getSoftParameter(5);
		if(result == null) {
			reportRequiredParameter("readType", 5);
		}
		return result;
	}
	public final java.lang.String getRemarkCode() {
		String result = getSoftParameter(6);
		if(result == null) {
			reportRequiredParameter("remarkCode", 6);
		}
		return result;
	}
	public final java.lang.String getSupplyTypesLMV9() {
		String result = getSoftParameter(7);
		if(result == null) {
			reportRequiredParameter("supplyTypesLMV9", 7);
		}
		return result;
	}
	/**
	 * Indices 8 to 12 exist only in this class, which moves levelCount and every later parameter
	 * five places past their positions in CmEstimationRoutineWithMnth_Gen; for example,
	 * KVAPriority is at 18 here and at 13 there.
	 */
	public final java.lang.String getProvisionalReadsReadType() {
		String result = getSoftParameter(8);
		if(result == null) {
			reportRequiredParameter("provisionalReadsReadType", 8);
		}
		return result;
	}
	public final java.lang.String getProvisionalReadsRemark() {
		String result = getSoftParameter(9);
		if(result == null) {
			reportRequiredParameter("provisionalReadsRemark", 9);
		}
		return result;
	}
	public final java.lang.String getAverageReadsReadType() {
		String result = getSoftParameter(10);
		if(result == null) {
			reportRequiredParameter("averageReadsReadType", 10);
		}
		return result;
	}
	public final java.lang.String getAverageReadsRemark() {
		String result = getSoftParameter(11);
		if(result == null) {
			reportRequiredParameter("averageReadsRemark", 11);
		}
		return result;
	}
	/**
	 * The only optional parameter: a null value is returned without calling
	 * reportRequiredParameter, so callers must handle null.
	 */
	public final java.lang.String getTodoType() {
		String result = getSoftParameter(12);
		return result;
	}
	public final java.lang.String getLevelCount() {
		String result = getSoftParameter(13);
		if(result == null) {
			reportRequiredParameter("levelCount", 13);
		}
		return result;
	}
	/**
	 * The id text at index 14 is wrapped in a FeatureConfiguration_Id, resolved by getEntity and
	 * passed with its name and index to validateSoftEntityExists.
	 */
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getLMVOneTenFeatureConfig() {
		String idValue = getSoftParameter(14);
		if(idValue == null) {
			reportRequiredParameter("LMVOneTenFeatureConfig", 14);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration LMVOneTenFeatureConfig = id.getEntity();
		validateSoftEntityExists("LMVOneTenFeatureConfig", 14, id, LMVOneTenFeatureConfig);
		return LMVOneTenFeatureConfig;
	}
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getStTypeFeatureConfig() {
		String idValue = getSoftParameter(15);
		if(idValue == null) {
			reportRequiredParameter("StTypeFeatureConfig", 15);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration StTypeFeatureConfig = id.getEntity();
		validateSoftEntityExists("StTypeFeatureConfig", 15, id, StTypeFeatureConfig);
		return StTypeFeatureConfig;
	}
	/**
	 * The KVAH, KWH and KVA priorities at indices 16 to 18 are returned as plain strings, with no
	 * parsing here.
	 */
	public final java.lang.String getKVAHPriority() {
		String result = getSoftParameter(16);
		if(result == null) {
			reportRequiredParameter("KVAHPriority", 16);
		}
		return result;
	}
	public final java.lang.String getKWHPriority() {
		String result = getSoftParameter(17);
		if(result == null) {
			reportRequiredParameter("KWHPriority", 17);
		}
		return result;
	}
	public final java.lang.String getKVAPriority() {
		String result = getSoftParameter(18);
		if(result == null) {
			reportRequiredParameter("KVAPriority", 18);
		}
		return result;
	}

	/**
	 * Runs every getter once, in index order, for its checks; getTodoType is included but never
	 * reports a missing value.
	 */
	@Override
	protected final void validateParameterTypes() {
		getEstimateTypeFeatureConfigurationName();
		getEstimateFeatureOptionTypeProvisional();
		getEstimateFeatureOptionTypeAverage();
		getProvisionalPriorityFeatureConfigurationName();
		getAveragePriorityFeatureConfigurationName();
		getReadType();
		getRemarkCode();
		getSupplyTypesLMV9();
		getProvisionalReadsReadType();
		getProvisionalReadsRemark();
		getAverageReadsReadType();
		getAverageReadsRemark();
		getTodoType();
		getLevelCount();
		getLMVOneTenFeatureConfig();
		getStTypeFeatureConfig();
		getKVAHPriority();
		getKWHPriority();
		getKVAPriority();
	}
}
