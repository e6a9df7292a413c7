/*
 * Sends one SMS when a case enters a status. From the case's account, it finds users in the
 * account's access group and keeps those in the user group named by the algorithm parameter. It
 * takes the phone number from the characteristic whose type the other parameter names. invoke
 * drives three nested loops and calls the two validation helpers, which fill the shared fields
 * softUserGroup and charValue that the loop conditions compare against. The message goes out as a
 * CmEmailOrSmsSender business service request, and setCase has to be called before invoke.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSendSmsToJeAlgComp_Impl extends CmSendSmsToJeAlgComp_Gen implements EnterStatusAlgorithmSpot {
	/** Log File initialisation. **/
	private final static Logger logger = LoggerFactory.getLogger(CmSendSmsToJeAlgComp_Impl.class);
	ToDoCase toDoCase;
	Account account ;
	Account_Id account_Id;
	AccessGroup accessGroup;
	UserGroup userGroup;
	/**
	 * Group read from the user group parameter by validatUserGroupParameter; invoke matches each
	 * of a user's groups against it.
	 */
	UserGroup softUserGroup;
	/**
	 * Characteristic type code copied from the parameter by validatUserCharParameter once the user
	 * is found to have such a characteristic; invoke compares each characteristic type against it.
	 */
	String charValue =" ";
	String phoneNo = " ";
	String smsContent = " ";
   
	@Override
	public String getNextCaseStatus() {
		// Null here and in the two methods below: this algorithm sends a message and sets no next
		// status, transition condition or auto-transition flag.
		return null;
	}
	
	@Override
	public String getNextTransCondition()
	{
		return null;
	}
	
	@Override
	public Bool getShouldAutoTransition()
	{
		return null;
	}
	
	@Override
	public void setCase(ToDoCase toDoCase)
	{
		this.toDoCase = toDoCase;
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus)
	{
	}
	
	@Override
	public void invoke()
	{
		// A case without an account id sends nothing.
		account_Id = toDoCase.getAccountId();	
		//If account Found with account_Id then execute
		if(notNull(account_Id))
		{
			account = account_Id.getEntity();
			//Access group of the account 
			accessGroup = account.getAccessGroup();
			//Fetching the user from the User where Access Group is that of the account 
			Query<User> userQuery = createQuery(" from User user where user.accessGroupId=:accessGroupId ");
			// Every user whose access group id equals the account's is a candidate.
			userQuery.bindId("accessGroupId", (StringId) accessGroup.getId());
			List<User> usrList = userQuery.list();
			for(User user: usrList)
			{
				//Fetching the user group from user group user
				Query<UserGroupUser> userGroupUserQuery = createQuery(" from UserGroupUser userGroupUser where userGroupUser.id.user=:usr ");
				userGroupUserQuery.bindEntity("usr",  user);
				List<UserGroupUser> userGroupUserList = userGroupUserQuery.list();
				for(UserGroupUser userGroupUser: userGroupUserList)
				{
					userGroup = userGroupUser.fetchIdUserGroup();
					// Runs for each group link, refreshing softUserGroup from the parameter before
					// the comparison below.
					validatUserGroupParameter();
					// Ids are compared trimmed and case-insensitively, so padded or differently
					// cased codes still match.
					if(userGroup.getId().getIdValue().trim().equalsIgnoreCase(softUserGroup.getId().getIdValue().trim()))
					{	
						//Fetching User Characteristics of the user. 	
						Set<UserCharacteristic> userCharSet = user.getCharacteristics().asSet();
						for (Iterator<UserCharacteristic> userCharIterator = userCharSet.iterator(); userCharIterator.hasNext();)
						{
							UserCharacteristic userCharacteristic = userCharIterator.next();
							// Re-run for each characteristic; it sets charValue only when the user
							// has a characteristic of the parameter type with sequence 1, and
							// otherwise adds an error.
							validatUserCharParameter(user);
							//checking the user characteristics with the Charateristics Type Parameter
							if(userCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charValue.trim()))
							{
								// The ad hoc value is the phone number; it is trimmed here, so a
								// value of only spaces fails the isEmpty check below.
								phoneNo = userCharacteristic.getAdhocCharacteristicValue().trim();
								if (notNull(phoneNo)&& !phoneNo.isEmpty())
								{
									smsContent = getSmsContent();
									//Call Business Service to send SMS
									Document request = DocumentHelper.createDocument();
									// The root element names the business service; its children
									// carry the channel fixed to SMS, the phone and the content.
									Element root = request.addElement("CmEmailOrSmsSender");
									root.addElement("emailOrSMS").addText("SMS");
									root.addElement("phone").addText(phoneNo.trim());
									root.addElement("content").addText(smsContent);
									Document result = BusinessServiceDispatcher.execute(request);
									root = result.getRootElement();
									// Returns after the first send, so at most one SMS goes out
									// per invoke even when several users qualify.
									return;
								}
							}

						}
					
					}					
				}
			}
		}
		
	}
	/**
	 * this method is used to check whether the User Group parameter that is passed exists.
	 */
	private void validatUserGroupParameter()
	{
		// The entity is read twice with the same trimmed id; on a miss softUserGroup is not
		// assigned and an invalid-user-group error is added.
		if(notNull(new UserGroup_Id(getUserGroup().trim()).getEntity()))
			softUserGroup = new UserGroup_Id(getUserGroup().trim()).getEntity();
		else
			addError(MessageRepository.invalidUserGroup(getUserGroup().trim()));
	}	
	/**
	 * this method is used to check whether the Characteristic Type parameter that is passed is 
	 * correct and exists as a characteristic of the user.
	 */
	private void validatUserCharParameter(User user) 
	{
		// Builds the characteristic key from the user, the trimmed parameter type and sequence 1,
		// and treats the parameter as valid only if that entity exists.
		if(notNull(new UserCharacteristic_Id(user.getId(),new CharacteristicType_Id(getCharacteristicType().trim()),BigInteger.ONE).getEntity()))
			charValue = getCharacteristicType().trim();
		else
			addError(MessageRepository.invalidCharVal(getCharacteristicType().trim()));
	}

}
