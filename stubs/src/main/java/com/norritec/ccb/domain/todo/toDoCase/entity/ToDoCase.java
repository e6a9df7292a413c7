/*
 * Stand-in for the host framework: a to do case (CI_CASE), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.math.BigInteger;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.phoneType.PhoneType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.TransitionConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

@SuppressWarnings("rawtypes")
public interface ToDoCase extends SimpleKeyedBusinessEntity<ToDoCase> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoCase_Id getId();

	public Account_Id getAccountId();

	public String getBoDefinitionArea();

	public CaseConditionLookup getCaseCondition();

	public CaseStatus getCaseStatus();

	public ToDoCaseCharacteristics getCharacteristics();

	public Person_Id getContactPersonId();

	public DateTime getLogCreateDateTime();

	public ToDoCaseLogs getLogs();

	public String getLongComments();

	public Person_Id getPersonId();

	public Premise_Id getPremiseId();

	public User_Id getUserId();

	public Account fetchAccount();

	public Person fetchPerson();

	public Premise fetchPremise();

	public User fetchUser();

	public ToDoCase_DTO getDTO();

	/**
	 * Moves the case to the status given, else to the status of its case type next in sort sequence
	 * after the current one (the case stays when there is none), and logs the transition. The
	 * transition condition and the flag are not used by the stand-in.
	 */
	public default void autoTransitionCase(CaseStatus status, TransitionConditionLookup transitionCondition, Bool flag) {
		ToDoCase_DTO dto = getDTO();
		CaseStatus_Id current = dto.getCaseStatusId();
		CaseStatus_Id next = status != null ? status.getId() : null;
		if (next == null && current != null) {
			String code = HostRows.string("SELECT CASE_STATUS_CD FROM CI_CASE_STATUS WHERE CASE_TYPE_CD = ? AND SORT_SEQ5 > "
					+ "(SELECT SORT_SEQ5 FROM CI_CASE_STATUS WHERE CASE_TYPE_CD = ? AND CASE_STATUS_CD = ?) ORDER BY SORT_SEQ5",
					current.getCaseTypeId().getIdValue(), current.getCaseTypeId().getIdValue(), current.getStatus());
			next = code == null ? null : new CaseStatus_Id(current.getCaseTypeId(), code);
		}
		if (next == null) {
			return;
		}
		dto.setCaseStatusId(next);
		setDTO(dto);
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		CaseLog_DTO log = new CaseLog_DTO();
		log.setId(new CaseLog_Id(getId(), HostRows.decimal("SELECT MAX(SEQNO) FROM CI_CASE_LOG WHERE CASE_ID = ?", getId().getIdValue())
				.toBigInteger().add(BigInteger.ONE)));
		log.setCaseStatusId(next);
		log.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		log.setLogDateTime(session.getSystemDateTime());
		log.setUserId(session.getUserId() == null ? null : new User_Id(session.getUserId()));
		log.newEntity();
	}

	public static class EntityProperties extends PropertyHolder<ToDoCase> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoCase> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> accountId = new ManyToOnePropertyValue<Account>(this, "accountId", "CI_CASE", Account.class, "ACCT_ID");

		public final LookupProperty<CaseConditionLookup> caseCondition = new LookupProperty<CaseConditionLookup>(new SinglePropertyStaticMetadata(this, "caseCondition", "CI_CASE", "CASE_COND_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<CaseStatus> caseStatus = new ManyToOnePropertyValue<CaseStatus>(this, "caseStatus", "CI_CASE", CaseStatus.class, "CASE_TYPE_CD", "CASE_STATUS_CD");

		public final ManyToOnePropertyValue<Person> personId = new ManyToOnePropertyValue<Person>(this, "personId", "CI_CASE", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<Premise> premiseId = new ManyToOnePropertyValue<Premise>(this, "premiseId", "CI_CASE", Premise.class, "PREM_ID");

		public final ManyToOnePropertyValue<Person> contactPersonId = new ManyToOnePropertyValue<Person>(this, "contactPersonId", "CI_CASE", Person.class, "CONTACT_PER_ID");

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_CASE", User.class, "USER_ID");

		public final ManyToOnePropertyValue<PhoneType> phoneTypeId = new ManyToOnePropertyValue<PhoneType>(this, "phoneTypeId", "CI_CASE", PhoneType.class, "PHONE_TYPE_CD");

		public final StringProperty boDefinitionArea = new StringProperty(new SinglePropertyStaticMetadata(this, "boDefinitionArea", "CI_CASE", "BO_DATA_AREA", false, 4000, 0));

		public final DateTimeProperty logCreateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logCreateDateTime", "CI_CASE", "CRE_DTTM", false, 26, 0));

		public final StringProperty longComments = new StringProperty(new SinglePropertyStaticMetadata(this, "longComments", "CI_CASE", "LONG_COMMENTS", false, 4000, 0));

		public final StringProperty phone = new StringProperty(new SinglePropertyStaticMetadata(this, "phone", "CI_CASE", "PHONE", false, 4000, 0));

		public final LookupProperty<ContactMethodLookup> preferredContactMethod = new LookupProperty<ContactMethodLookup>(new SinglePropertyStaticMetadata(this, "preferredContactMethod", "CI_CASE", "CONTACT_METH_FLG", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_CASE_CHAR");

		public final Logs logs = new Logs(this, "logs", "CI_CASE_LOG");

		public final IdProperty<ToDoCase> id = new IdProperty<ToDoCase>(this, "CI_CASE", "CI_CASE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CaseCharacteristic.properties;
			}
		}

		public static class Logs extends ChildCollectionProperty {

			Logs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CaseLog.properties;
			}
		}
	}
}
