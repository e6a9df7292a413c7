/*
 * Stand-in for the host framework: a role (CI_ROLE), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface Role extends SimpleKeyedBusinessEntity<Role> {

	public static final EntityProperties properties = new EntityProperties();

	public Role_Id getId();

	public RoleUsers getUsers();

	public Role_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Role> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Role> referencingProperty) {
			super(referencingProperty);
		}

		public final Users users = new Users(this, "users", "CI_ROLE_USER");

		public final IdProperty<Role> id = new IdProperty<Role>(this, "CI_ROLE", "CI_ROLE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ROLE");

		public static class Users extends ChildCollectionProperty {

			Users(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return RoleUser.properties;
			}
		}
	}
}
