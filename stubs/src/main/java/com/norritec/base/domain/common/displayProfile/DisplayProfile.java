/*
 * Stand-in for the host framework: a display profile (CI_DISP_PROF), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DisplayProfile extends SimpleKeyedBusinessEntity<DisplayProfile> {

	public static final EntityProperties properties = new EntityProperties();

	public DisplayProfile_Id getId();

	public DisplayProfile_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DisplayProfile> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DisplayProfile> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DisplayProfile> id = new IdProperty<DisplayProfile>(this, "CI_DISP_PROF", "CI_DISP_PROF_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DISP_PROF");
	}
}
