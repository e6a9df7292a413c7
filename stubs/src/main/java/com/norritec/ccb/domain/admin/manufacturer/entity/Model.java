/*
 * Stand-in for the host framework: a model (CI_MODEL), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface Model extends CompositeKeyedBusinessEntity<Model> {

	public static final EntityProperties properties = new EntityProperties();

	public Model_Id getId();

	public Manufacturer fetchIdManufacturer();

	public String fetchIdModel();

	public Model_DTO getDTO();

	/** The description in the language table CI_MODEL_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_MODEL", getId());
	}

	public static class EntityProperties extends PropertyHolder<Model> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Model> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Manufacturer> manufacturer = new ManyToOnePropertyValue<Manufacturer>(this, "manufacturer", "CI_MODEL", Manufacturer.class, "MFG_CD");

		public final StringProperty model = new StringProperty(new SinglePropertyStaticMetadata(this, "model", "CI_MODEL", "MODEL_CD", true, 30, 0));

		public final IdProperty<Model> id = new IdProperty<Model>(this, "CI_MODEL", "CI_MODEL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MODEL");
	}
}
