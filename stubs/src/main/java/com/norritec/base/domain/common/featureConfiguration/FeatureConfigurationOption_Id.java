/*
 * Stand-in for the host framework: key of a feature configuration option: WFM_NAME, EXT_OPT_TYPE, SEQ_NUM.
 */
package com.norritec.base.domain.common.featureConfiguration;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class FeatureConfigurationOption_Id extends EntityCompositeId<FeatureConfigurationOption> {

	private static final long serialVersionUID = 1L;

	public static final FeatureConfigurationOption_Id NULL = new FeatureConfigurationOption_Id(FeatureConfiguration_Id.NULL, (String) null, (BigInteger) null);

	private final FeatureConfiguration_Id workforceManagementSystemId;
	private final String optionType;
	private final BigInteger sequence;

	public FeatureConfigurationOption_Id(FeatureConfiguration_Id workforceManagementSystemId, String optionType, BigInteger sequence) {
		this.workforceManagementSystemId = workforceManagementSystemId;
		this.optionType = optionType;
		this.sequence = sequence;
	}

	public FeatureConfigurationOption_Id(FeatureConfiguration workforceManagementSystem, String optionType, BigInteger sequence) {
		this(workforceManagementSystem == null ? null : workforceManagementSystem.getId(), optionType, sequence);
	}

	public FeatureConfigurationOption_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.workforceManagementSystemId = new FeatureConfiguration_Id(valuePairs);
		this.optionType = valuePairs.get("EXT_OPT_TYPE") == null ? null : valuePairs.get("EXT_OPT_TYPE").toString();
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("WFM_NAME", workforceManagementSystemId == null ? null : workforceManagementSystemId.getIdValue());
		map.put("EXT_OPT_TYPE", optionType == null || optionType.isEmpty() ? " " : optionType);
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public FeatureConfiguration_Id getWorkforceManagementSystemId() {
		return workforceManagementSystemId;
	}

	public FeatureConfiguration getWorkforceManagementSystem() {
		return workforceManagementSystemId == null ? null : workforceManagementSystemId.getEntity();
	}

	public String getOptionType() {
		return optionType;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "workforceManagementSystem" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "optionType", "sequence" };
	}

	public Class<FeatureConfigurationOption> getEntityInterface() {
		return FeatureConfigurationOption.class;
	}
}
