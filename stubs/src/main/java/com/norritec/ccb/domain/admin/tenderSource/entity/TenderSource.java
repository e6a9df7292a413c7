/*
 * Stand-in for the host framework: a tender source (CI_TNDR_SRCE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.tenderSource.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.common.HostRows;

public interface TenderSource extends SimpleKeyedBusinessEntity<TenderSource> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderSource_Id getId();

	public String getExternalSourceId();

	public TenderSourceTypeLookup getTenderSourceType();

	public TenderSource_DTO getDTO();

	/** The description in the language table CI_TNDR_SRCE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_TNDR_SRCE", getId());
	}

	public static class EntityProperties extends PropertyHolder<TenderSource> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderSource> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty externalSourceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalSourceId", "CI_TNDR_SRCE", "EXT_SOURCE_ID", false, 4000, 0));

		public final LookupProperty<TenderSourceTypeLookup> tenderSourceType = new LookupProperty<TenderSourceTypeLookup>(new SinglePropertyStaticMetadata(this, "tenderSourceType", "CI_TNDR_SRCE", "TNDR_SRCE_TYPE_FLG", false, 30, 0));

		public final IdProperty<TenderSource> id = new IdProperty<TenderSource>(this, "CI_TNDR_SRCE", "CI_TNDR_SRCE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TNDR_SRCE");
	}
}
