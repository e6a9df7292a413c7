/*
 * Stand-in for the host framework: a language (CI_LANGUAGE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Language extends SimpleKeyedBusinessEntity<Language> {

	public static final EntityProperties properties = new EntityProperties();

	public Language_Id getId();

	public Language_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Language> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Language> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Language> id = new IdProperty<Language>(this, "CI_LANGUAGE", "CI_LANGUAGE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_LANGUAGE");
	}
}
