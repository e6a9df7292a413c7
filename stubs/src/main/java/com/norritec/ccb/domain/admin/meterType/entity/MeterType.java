/*
 * Stand-in for the host framework: a meter type (CI_MTR_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.meterType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface MeterType extends SimpleKeyedBusinessEntity<MeterType> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterType_Id getId();

	public MeterType_DTO getDTO();

	/** The description in the language table CI_MTR_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_MTR_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<MeterType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MeterType> id = new IdProperty<MeterType>(this, "CI_MTR_TYPE", "CI_MTR_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_TYPE");
	}
}
