/*
 * Stand-in for the host framework: an user group (SC_USER_GROUP), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface UserGroup extends SimpleKeyedBusinessEntity<UserGroup> {

	public static final EntityProperties properties = new EntityProperties();

	public UserGroup_Id getId();

	public UserGroupProfiles getProfiles();

	public UserGroupUsers getUsers();

	public UserGroup_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserGroup> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UserGroup> referencingProperty) {
			super(referencingProperty);
		}

		public final Profiles profiles = new Profiles(this, "profiles", "SC_USR_GRP_PROF");

		public final Users users = new Users(this, "users", "SC_USR_GRP_USR");

		public final IdProperty<UserGroup> id = new IdProperty<UserGroup>(this, "SC_USER_GROUP", "SC_USER_GROUP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USER_GROUP");

		public static class Profiles extends ChildCollectionProperty {

			Profiles(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return UserGroupProfile.properties;
			}
		}

		public static class Users extends ChildCollectionProperty {

			Users(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return UserGroupUser.properties;
			}
		}
	}
}
