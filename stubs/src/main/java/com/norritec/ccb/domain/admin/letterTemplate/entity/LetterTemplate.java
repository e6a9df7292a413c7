/*
 * Stand-in for the host framework: a letter template (CI_LTR_TMPL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.letterTemplate.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface LetterTemplate extends SimpleKeyedBusinessEntity<LetterTemplate> {

	public static final EntityProperties properties = new EntityProperties();

	public LetterTemplate_Id getId();

	public LetterTemplate_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<LetterTemplate> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<LetterTemplate> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<LetterTemplate> id = new IdProperty<LetterTemplate>(this, "CI_LTR_TMPL", "CI_LTR_TMPL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_LTR_TMPL");
	}
}
