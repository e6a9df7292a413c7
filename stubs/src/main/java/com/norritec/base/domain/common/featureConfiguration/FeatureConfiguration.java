/*
 * Stand-in for the host framework: a feature configuration (CI_WFM), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface FeatureConfiguration extends SimpleKeyedBusinessEntity<FeatureConfiguration> {

	public static final EntityProperties properties = new EntityProperties();

	public FeatureConfiguration_Id getId();

	public FeatureConfigurationOptions getOptions();

	public FeatureConfiguration_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FeatureConfiguration> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FeatureConfiguration> referencingProperty) {
			super(referencingProperty);
		}

		public final Options options = new Options(this, "options", "CI_WFM_OPT");

		public final IdProperty<FeatureConfiguration> id = new IdProperty<FeatureConfiguration>(this, "CI_WFM", "CI_WFM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_WFM");

		public static class Options extends ChildCollectionProperty {

			Options(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FeatureConfigurationOption.properties;
			}
		}
	}
}
