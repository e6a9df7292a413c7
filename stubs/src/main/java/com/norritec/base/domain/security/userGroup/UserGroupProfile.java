/*
 * Stand-in for the host framework: an user group profile (SC_USR_GRP_PROF), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface UserGroupProfile extends CompositeKeyedBusinessEntity<UserGroupProfile> {

	public static final EntityProperties properties = new EntityProperties();

	public UserGroupProfile_Id getId();

	public ApplicationService fetchIdApplicationService();

	public UserGroupProfile_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserGroupProfile> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UserGroupProfile> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<UserGroup> userGroup = new ManyToOnePropertyValue<UserGroup>(this, "userGroup", "SC_USR_GRP_PROF", UserGroup.class, "USR_GRP_ID");

		public final ManyToOnePropertyValue<ApplicationService> applicationService = new ManyToOnePropertyValue<ApplicationService>(this, "applicationService", "SC_USR_GRP_PROF", ApplicationService.class, "APP_SVC_ID");

		public final IdProperty<UserGroupProfile> id = new IdProperty<UserGroupProfile>(this, "SC_USR_GRP_PROF", "SC_USR_GRP_PROF_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USR_GRP_PROF");
	}
}
