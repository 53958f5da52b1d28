/*
 * Holds one user's profile as eleven text fields. An instance can be built blank, from explicit
 * values, or from a key-value map whose keys equal the field names. ReSetting clears an existing
 * instance back to the blank state. Nothing is validated or converted, so age and birthday stay
 * plain strings.
 */
package garlavio.android.mingsiexuetang.baseclass;

import java.util.HashMap;

public class CUserInfo {
	private String NickName;// 昵称
	private String Id;// 用户ID
	private String Birthday;// 出生日期
	private String Sex;// 性别
	private String Age;// 年龄
	private String School;// 学校
	private String Address;// 地址
	private String Mobile;// 手机号码
	private String Provinces;// 省
	private String Job;// 求职意向
	private String Name;// 姓名

	/**
	 * Sets every field to an empty string rather than null, so callers can read any field without
	 * null checks. The no-argument constructor relies on it.
	 */
	public void ReSetting() {
		this.NickName = "";// 昵称
		this.Id = "";// 用户ID
		this.Birthday = "";// 出生日期
		this.Sex = "";// 性别
		this.Age = "";// 年龄
		this.School = "";// 学校
		this.Address = "";// 地址
		this.Mobile = "";// 手机号码
		this.Provinces = "";// 省
		this.Job = "";// 求职意向
		this.Name = "";// 姓名
	}

	public CUserInfo() {
		ReSetting();
	}

	/**
	 * 
	 * @param nickName
	 *            昵称
	 * @param id
	 *            用户ID
	 * @param birthday
	 *            出生日期
	 * @param sex
	 *            性别
	 * @param age
	 *            年龄
	 * @param school
	 *            学校
	 * @param address
	 *            地址
	 * @param mobile
	 *            手机号码
	 * @param provinces
	 *            省
	 * @param job
	 *            求职意向
	 * @param name
	 *            姓名
	 */
	public CUserInfo(String nickName, String id, String birthday, String sex,
			String age, String school, String address, String mobile,
			String provinces, String job, String name) {
		// Values are stored exactly as given, nulls included, and this constructor does not call
		// ReSetting.
		this.NickName = nickName;
		this.Id = id;
		this.Birthday = birthday;
		this.Sex = sex;
		this.Age = age;
		this.School = school;
		this.Address = address;
		this.Mobile = mobile;
		this.Provinces = provinces;
		this.Job = job;
		this.Name = name;
	}

	/**
	 * Only keys present in the map are copied, and the match is case-sensitive. Every field
	 * without a key stays null, except Mobile, which starts empty. For example, a map holding only
	 * Id=7 gives Id "7", Mobile "" and null for the other nine fields.
	 */
	public CUserInfo(HashMap<String, String> hm) {
		// 0.基本信息
		this.Mobile = "";
		// 1.判断
		if (hm.containsKey("NickName"))
			this.NickName = hm.get("NickName");
		if (hm.containsKey("Id"))
			this.Id = hm.get("Id");
		if (hm.containsKey("Birthday"))
			this.Birthday = hm.get("Birthday");
		if (hm.containsKey("Sex"))
			this.Sex = hm.get("Sex");
		if (hm.containsKey("Age"))
			this.Age = hm.get("Age");
		if (hm.containsKey("School"))
			this.School = hm.get("School");
		if (hm.containsKey("Address"))
			this.Address = hm.get("Address");
		// A present Mobile key replaces the empty default, even when it maps to null.
		if (hm.containsKey("Mobile"))
			this.Mobile = hm.get("Mobile");
		if (hm.containsKey("Provinces"))
			this.Provinces = hm.get("Provinces");
		if (hm.containsKey("Job"))
			this.Job = hm.get("Job");
		if (hm.containsKey("Name"))
			this.Name = hm.get("Name");

		// --END-- 1.--END--判断

	}

	/**
	 * Getters can return null after the map or explicit-value constructors, but never after
	 * ReSetting.
	 */
	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getSchool() {
		return School;
	}

	public void setSchool(String school) {
		School = school;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getProvinces() {
		return Provinces;
	}

	public void setProvinces(String provinces) {
		Provinces = provinces;
	}

	public String getJob() {
		return Job;
	}

	public void setJob(String job) {
		Job = job;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

}
