/*
 * Stand-in for the host framework: a meter reader remark (CI_READER_REM), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface MeterReaderRemark extends SimpleKeyedBusinessEntity<MeterReaderRemark> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReaderRemark_Id getId();

	public MeterReaderRemark_DTO getDTO();

	/** The description in the language table CI_READER_REM_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_READER_REM", getId());
	}

	public static class EntityProperties extends PropertyHolder<MeterReaderRemark> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReaderRemark> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MeterReaderRemark> id = new IdProperty<MeterReaderRemark>(this, "CI_READER_REM", "CI_READER_REM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_READER_REM");
	}
}
