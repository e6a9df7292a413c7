/*
 * Stand-in for the host framework: a customer contact (CI_CC), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;

@SuppressWarnings("rawtypes")
public interface CustomerContact extends SimpleKeyedBusinessEntity<CustomerContact> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerContact_Id getId();

	public CustomerContactCharacteristics getCharacteristics();

	public CustomerContactType getCustomerContactType();

	public CustomerContactLogs getLogs();

	public Person getPerson();

	public CustomerContact_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerContact> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerContact> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CustomerContactType> customerContactType = new ManyToOnePropertyValue<CustomerContactType>(this, "customerContactType", "CI_CC", CustomerContactType.class, "CC_CL_CD", "CC_TYPE_CD");

		public final DateTimeProperty contactDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "contactDateTime", "CI_CC", "CC_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Person> personId = new ManyToOnePropertyValue<Person>(this, "personId", "CI_CC", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_CC", User.class, "USER_ID");

		public final StringProperty customerContactDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "customerContactDataArea", "CI_CC", "CC_DATA_AREA", false, 4000, 0));

		public final LookupProperty<CustomerContactStatusLookup> customerContactStatus = new LookupProperty<CustomerContactStatusLookup>(new SinglePropertyStaticMetadata(this, "customerContactStatus", "CI_CC", "CC_STATUS_FLG", false, 30, 0));

		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "CI_CC", "DESCRLONG", false, 4000, 0));

		public final LookupProperty<ContactMethodLookup> preferredContactMethod = new LookupProperty<ContactMethodLookup>(new SinglePropertyStaticMetadata(this, "preferredContactMethod", "CI_CC", "CONTACT_METH_FLG", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_CC_CHAR");

		public final Logs logs = new Logs(this, "logs", "CI_CC_LOG");

		public final IdProperty<CustomerContact> id = new IdProperty<CustomerContact>(this, "CI_CC", "CI_CC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CC");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CustomerContactCharacteristic.properties;
			}
		}

		public static class Logs extends ChildCollectionProperty {

			Logs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CustomerContactLog.properties;
			}
		}
	}
}
