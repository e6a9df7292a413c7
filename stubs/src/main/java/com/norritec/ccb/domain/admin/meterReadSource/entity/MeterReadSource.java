/*
 * Stand-in for the host framework: a meter read source (CI_MR_SOURCE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface MeterReadSource extends SimpleKeyedBusinessEntity<MeterReadSource> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadSource_Id getId();

	public MeterReadSource_DTO getDTO();

	/** The description in the language table CI_MR_SOURCE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_MR_SOURCE", getId());
	}

	public static class EntityProperties extends PropertyHolder<MeterReadSource> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadSource> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MeterReadSource> id = new IdProperty<MeterReadSource>(this, "CI_MR_SOURCE", "CI_MR_SOURCE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_SOURCE");
	}
}
