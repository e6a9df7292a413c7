/*
 * Stand-in for the host framework: a manufacturer (CI_MFG), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface Manufacturer extends SimpleKeyedBusinessEntity<Manufacturer> {

	public static final EntityProperties properties = new EntityProperties();

	public Manufacturer_Id getId();

	public Manufacturer_DTO getDTO();

	/** The description in the language table CI_MFG_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_MFG", getId());
	}

	public static class EntityProperties extends PropertyHolder<Manufacturer> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Manufacturer> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Manufacturer> id = new IdProperty<Manufacturer>(this, "CI_MFG", "CI_MFG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MFG");
	}
}
