/*
 * Reads and checks the soft parameters configured for the CmEstimationRoutineWithMnth algorithm,
 * with one final getter per parameter at a fixed index from 0 to 15. Text parameters come straight
 * from getSoftParameter. The four FeatureConfiguration parameters are fetched the same way,
 * wrapped in a FeatureConfiguration_Id, resolved with getEntity and passed to
 * validateSoftEntityExists. Every getter hands a null value to reportRequiredParameter with the
 * parameter's name and index, and validateParameterTypes calls all sixteen getters in index order.
 */
package com.norritec.cm.domain.meterReads;

/**
 * Abstract because it implements none of the CmEstimationRoutineWithMnth methods; a concrete
 * subclass has to provide them and inherits these parameter getters.
 */
public abstract class CmEstimationRoutineWithMnth_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmEstimationRoutineWithMnth {

	public CmEstimationRoutineWithMnth_Gen() {
		
	}

	//Get methods for parameters
	public final java.lang.String getEstimateTypeFeatureConfigurationName() {
		// Each index is the parameter's position in the algorithm's soft-parameter list, so
		// changing that list's order or these indices changes which value each getter returns.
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
	 * levelCount sits at index 8 here but at index 13 in CmEstimationRoutine_Gen, which has five
	 * extra parameters at 8 to 12, so the two classes cannot share an index table.
	 */
	public final java.lang.String getLevelCount() {
		String result = getSoftParameter(8);
		if(result == null) {
			reportRequiredParameter("levelCount", 8);
		}
		return result;
	}
	/**
	 * The stored text is an id: it is wrapped in a FeatureConfiguration_Id and looked up with
	 * getEntity, and then the name, index 9, id and looked-up entity are passed to
	 * validateSoftEntityExists.
	 */
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getLMVOneTenFeatureConfig() {
		String idValue = getSoftParameter(9);
		if(idValue == null) {
			reportRequiredParameter("LMVOneTenFeatureConfig", 9);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration LMVOneTenFeatureConfig = id.getEntity();
		validateSoftEntityExists("LMVOneTenFeatureConfig", 9, id, LMVOneTenFeatureConfig);
		return LMVOneTenFeatureConfig;
	}
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getStTypeFeatureConfig() {
		String idValue = getSoftParameter(10);
		if(idValue == null) {
			reportRequiredParameter("StTypeFeatureConfig", 10);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration StTypeFeatureConfig = id.getEntity();
		validateSoftEntityExists("StTypeFeatureConfig", 10, id, StTypeFeatureConfig);
		return StTypeFeatureConfig;
	}
	/**
	 * The three priority values at indices 11 to 13 are returned as raw strings, with no parsing
	 * here.
	 */
	public final java.lang.String getKVAHPriority() {
		String result = getSoftParameter(11);
		if(result == null) {
			reportRequiredParameter("KVAHPriority", 11);
		}
		return result;
	}
	public final java.lang.String getKWHPriority() {
		String result = getSoftParameter(12);
		if(result == null) {
			reportRequiredParameter("KWHPriority", 12);
		}
		return result;
	}
	public final java.lang.String getKVAPriority() {
		String result = getSoftParameter(13);
		if(result == null) {
			reportRequiredParameter("KVAPriority", 13);
		}
		return result;
	}
	/**
	 * kvahTods and kwhTods, at indices 14 and 15, exist only in this class;
	 * CmEstimationRoutine_Gen has no such parameters.
	 */
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getKvahTods() {
		String idValue = getSoftParameter(14);
		if(idValue == null) {
			reportRequiredParameter("kvahTods", 14);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration kvahTods = id.getEntity();
		validateSoftEntityExists("kvahTods", 14, id, kvahTods);
		return kvahTods;
	}
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getKwhTods() {
		String idValue = getSoftParameter(15);
		if(idValue == null) {
			reportRequiredParameter("kwhTods", 15);
		}
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id id = new com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id(idValue);
		com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration kwhTods = id.getEntity();
		validateSoftEntityExists("kwhTods", 15, id, kwhTods);
		return kwhTods;
	}
	
	/**
	 * Final, so subclasses cannot drop any check; each getter is called only for its checks, and
	 * its result is discarded.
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
		getLevelCount();
		getLMVOneTenFeatureConfig();
		getStTypeFeatureConfig();
		getKVAHPriority();
		getKWHPriority();
		getKVAPriority();
		getKvahTods();
		getKwhTods();
	}
}
