/*
 * Stand-in for the host framework: a feature configuration option (CI_WFM_OPT), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface FeatureConfigurationOption extends CompositeKeyedBusinessEntity<FeatureConfigurationOption> {

	public static final EntityProperties properties = new EntityProperties();

	public FeatureConfigurationOption_Id getId();

	public String getValue();

	public String fetchIdOptionType();

	public FeatureConfigurationOption_DTO getDTO();

	/**
	 * The lookup value of the option's type: the value of that code in an option type lookup field
	 * (a field named ..._OPT_TYP_FLG, the first by name), or null.
	 */
	public default LookupValue fetchOptionTypeLookupValue() {
		String field = HostRows.string("SELECT FIELD_NAME FROM CI_LOOKUP_VAL WHERE FIELD_NAME LIKE '%\\_OPT\\_TYP\\_FLG' ESCAPE '\\' "
				+ "AND FIELD_VALUE = ? ORDER BY FIELD_NAME", fetchIdOptionType());
		return field == null ? null : new LookupValue_Id(new LookupField_Id(field), fetchIdOptionType().trim()).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<FeatureConfigurationOption> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FeatureConfigurationOption> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FeatureConfiguration> workforceManagementSystem = new ManyToOnePropertyValue<FeatureConfiguration>(this, "workforceManagementSystem", "CI_WFM_OPT", FeatureConfiguration.class, "WFM_NAME");

		public final StringProperty optionType = new StringProperty(new SinglePropertyStaticMetadata(this, "optionType", "CI_WFM_OPT", "EXT_OPT_TYPE", true, 30, 0));

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_WFM_OPT", "SEQ_NUM", true, 15, 0));

		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CI_WFM_OPT", "WFM_OPT_VAL", false, 4000, 0));

		public final IdProperty<FeatureConfigurationOption> id = new IdProperty<FeatureConfigurationOption>(this, "CI_WFM_OPT", "CI_WFM_OPT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_WFM_OPT");
	}
}
