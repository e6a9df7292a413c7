/*
 * Stand-in for the host framework: a role user (CI_ROLE_USER), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RoleUser extends CompositeKeyedBusinessEntity<RoleUser> {

	public static final EntityProperties properties = new EntityProperties();

	public RoleUser_Id getId();

	public User fetchIdUser();

	public RoleUser_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RoleUser> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RoleUser> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<User> user = new ManyToOnePropertyValue<User>(this, "user", "CI_ROLE_USER", User.class, "USER_ID");

		public final ManyToOnePropertyValue<Role> role = new ManyToOnePropertyValue<Role>(this, "role", "CI_ROLE_USER", Role.class, "ROLE_ID");

		public final IdProperty<RoleUser> id = new IdProperty<RoleUser>(this, "CI_ROLE_USER", "CI_ROLE_USER_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ROLE_USER");
	}
}
