/*
 * Stand-in for the host framework: key of a feature configuration (CI_WFM.WFM_NAME).
 */
package com.norritec.base.domain.common.featureConfiguration;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FeatureConfiguration_Id extends StringId<FeatureConfiguration> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final FeatureConfiguration_Id NULL = new FeatureConfiguration_Id("");

	public FeatureConfiguration_Id(String value) {
		super(value);
	}

	public FeatureConfiguration_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "WFM_NAME";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FeatureConfiguration> getEntityInterface() {
		return FeatureConfiguration.class;
	}
}
