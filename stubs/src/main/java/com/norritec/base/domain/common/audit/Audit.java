/*
 * Stand-in for the host framework: an audit (CI_AUDIT), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.common.audit;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Audit extends SimpleKeyedBusinessEntity<Audit> {

	public static final EntityProperties properties = new EntityProperties();

	public Audit_Id getId();

	public DateTime getCreationDateTime();

	public String getPrimaryKeyValue1();

	public TableField_Id getTableFieldId();

	public User_Id getUserId();

	public Audit_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Audit> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Audit> referencingProperty) {
			super(referencingProperty);
		}

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_AUDIT", "AUDIT_STAMP", false, 26, 0));

		public final ManyToOnePropertyValue<TableField> tableFieldId = new ManyToOnePropertyValue<TableField>(this, "tableFieldId", "CI_AUDIT", TableField.class, "AUDIT_TBL_NAME", "AUDIT_FLD_NAME");

		public final StringProperty valueAfterUpdate = new StringProperty(new SinglePropertyStaticMetadata(this, "valueAfterUpdate", "CI_AUDIT", "VALUE_AFTER_UPDATE", false, 4000, 0));

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_AUDIT", User.class, "USER_ID");

		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1", "CI_AUDIT", "PK_VALUE1", false, 4000, 0));

		public final IdProperty<Audit> id = new IdProperty<Audit>(this, "CI_AUDIT", "CI_AUDIT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_AUDIT");
	}
}
