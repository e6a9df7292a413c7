/*
 * Stand-in for the host framework: a country (CI_COUNTRY), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Country extends SimpleKeyedBusinessEntity<Country> {

	public static final EntityProperties properties = new EntityProperties();

	public Country_Id getId();

	public Country_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Country> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Country> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Country> id = new IdProperty<Country>(this, "CI_COUNTRY", "CI_COUNTRY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_COUNTRY");
	}
}
