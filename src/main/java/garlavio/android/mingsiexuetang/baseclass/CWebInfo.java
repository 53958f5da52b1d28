/*
 * Describes one web entry shown in the history and favourites lists: its name, identifiers, link
 * and viewing time. It also carries a BeChose flag that only the favourites list's edit mode reads
 * and flips. Being Serializable lets the adapters put a whole entry into a Bundle under the key
 * WebUrl. The four data-carrying constructors fill different subsets of the fields, so which
 * getters can return null depends on how the entry was built. Only the no-argument and (id,
 * dataName) forms set every String to non-null, and the second needs non-null arguments for that.
 */
package garlavio.android.mingsiexuetang.baseclass;

import java.io.Serializable;
import java.util.HashMap;

public class CWebInfo implements Serializable {
	private String DataName;// 网站名称
	private String DataNote;// 网站简介
	private String DataPosition;// 网址
	private String DataType;// 网站分类
	private String DataNunber;// 信息编号
	private String AddminId;// 作者编号
	private String AddTime;// 添加时间
	private String BookInfo;// 图书信息
	private String QRUrl;// 网站二维码
	private String LookNumber;// 浏览次数
	private String ID;// 网站信息ID
	private String PlayUrl;// 播放连接
	private String ViewDateTime;// 浏览日期

	/**
	 * The field initializer runs before any constructor body, so a constructor that never assigns
	 * BeChose still leaves it false. A null passed by the other two would make the favourites
	 * adapter throw when it unboxes the flag.
	 */
	private Boolean BeChose = false;// 选择样式 TRUE:被选中 FALSE:未被选中

	public CWebInfo() {
		DataName = "";// 网站名称
		DataNote = "";// 网站简介
		DataPosition = "";// 网址
		DataType = "";// 网站分类
		DataNunber = "";// 信息编号
		AddminId = "";// 作者编号
		AddTime = "";// 添加时间
		BookInfo = "";// 图书信息
		QRUrl = "";// 网站二维码
		LookNumber = "";// 浏览次数
		ID = "";// 网站信息ID
		BeChose = false;// 选择样式 TRUE:被选中 FALSE:未被选中
		PlayUrl = "";
		ViewDateTime = "";
	}

	public CWebInfo(String id, String dataName) {
		DataName = dataName;// 网站名称
		DataNote = "";// 网站简介
		DataPosition = "";// 网址
		DataType = "";// 网站分类
		DataNunber = "";// 信息编号
		AddminId = "";// 作者编号
		AddTime = "";// 添加时间
		BookInfo = "";// 图书信息
		QRUrl = "";// 网站二维码
		LookNumber = "";// 浏览次数
		ID = id;// 网站信息ID
		BeChose = false;// 选择样式 TRUE:被选中 FALSE:未被选中
		// Builds the link by replacing the @id token in CMetaData.URL_PlayUrl: id "42" turns
		// id=@id into id=42. A null id makes String.replace throw NullPointerException. The
		// template is read at construction, so later changes to it do not reach this entry.
		PlayUrl = CMetaData.URL_PlayUrl.replace("@id", ID);
		ViewDateTime = "";
	}

	/**
	 * Sets only these five values and leaves the other eight strings null. playUrl is used as
	 * given, not derived from the id.
	 */
	public CWebInfo(String id, String dataName, String playUrl,
			String viewDateTime, Boolean beChose) {
		DataName = dataName;// 网站名称
		ID = id;// 网站信息ID
		BeChose = beChose;// 选择样式 TRUE:被选中 FALSE:未被选中
		PlayUrl = playUrl;
		ViewDateTime = viewDateTime;
	}

	/**
	 * Copies every argument as given; ID and BeChose come after LookNumber and before the play
	 * link and the view date.
	 */
	public CWebInfo(String DataName, String DataNote, String DataPosition,
			String DataType, String DataNunber, String AddminId,
			String AddTime, String BookInfo, String QRUrl, String LookNumber,
			String ID, Boolean BeChose, String playUrl, String viewDate) {
		this.DataName = DataName;// 网站名称
		this.DataNote = DataNote;// 网站简介
		this.DataPosition = DataPosition;// 网址
		this.DataType = DataType;// 网站分类
		this.DataNunber = DataNunber;// 信息编号
		this.AddminId = AddminId;// 作者编号
		this.AddTime = AddTime;// 添加时间
		this.BookInfo = BookInfo;// 图书信息
		this.QRUrl = QRUrl;// 网站二维码
		this.LookNumber = LookNumber;// 浏览次数
		this.ID = ID;// 网站信息ID
		this.BeChose = BeChose;// 选择样式 TRUE:被选中 FALSE:未被选中
		this.PlayUrl = playUrl;
		this.ViewDateTime = viewDate;
	}

	/**
	 * Reads ten keys spelled exactly like the fields, including DataNunber and AddminId. ID,
	 * PlayUrl and ViewDateTime are never read from the map and stay null, while BeChose stays
	 * false from its initializer. Any missing key also leaves its field null.
	 */
	public CWebInfo(HashMap<String, String> hm) {
		// 1.判断
		if (hm.containsKey("DataName"))
			this.DataName = hm.get("DataName");
		if (hm.containsKey("DataNote"))
			this.DataNote = hm.get("DataNote");
		if (hm.containsKey("DataPosition"))
			this.DataPosition = hm.get("DataPosition");
		if (hm.containsKey("DataType"))
			this.DataType = hm.get("DataType");
		if (hm.containsKey("DataNunber"))
			this.DataNunber = hm.get("DataNunber");
		if (hm.containsKey("AddminId"))
			this.AddminId = hm.get("AddminId");
		if (hm.containsKey("AddTime"))
			this.AddTime = hm.get("AddTime");
		if (hm.containsKey("BookInfo"))
			this.BookInfo = hm.get("BookInfo");
		if (hm.containsKey("QRUrl"))
			this.QRUrl = hm.get("QRUrl");
		if (hm.containsKey("LookNumber"))
			this.LookNumber = hm.get("LookNumber");
		// --END-- 1.--END--判断
	}

	/**
	 * Both adapters show this as the row title.
	 */
	public String getDataName() {
		return DataName;
	}

	public void setDataName(String dataName) {
		DataName = dataName;
	}

	public String getDataNote() {
		return DataNote;
	}

	public void setDataNote(String dataNote) {
		DataNote = dataNote;
	}

	public String getDataPosition() {
		return DataPosition;
	}

	public void setDataPosition(String dataPosition) {
		DataPosition = dataPosition;
	}

	public String getDataType() {
		return DataType;
	}

	public void setDataType(String dataType) {
		DataType = dataType;
	}

	public String getDataNunber() {
		return DataNunber;
	}

	public void setDataNunber(String dataNunber) {
		DataNunber = dataNunber;
	}

	public String getAddminId() {
		return AddminId;
	}

	public void setAddminId(String addminId) {
		AddminId = addminId;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getBookInfo() {
		return BookInfo;
	}

	public void setBookInfo(String bookInfo) {
		BookInfo = bookInfo;
	}

	public String getQRUrl() {
		return QRUrl;
	}

	public void setQRUrl(String qRUrl) {
		QRUrl = qRUrl;
	}

	public String getLookNumber() {
		return LookNumber;
	}

	public void setLookNumber(String lookNumber) {
		LookNumber = lookNumber;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	/**
	 * Returned boxed, so callers that test it in a condition need it to be non-null.
	 */
	public Boolean getBeChose() {
		return BeChose;
	}

	public void setBeChose(Boolean beChose) {
		BeChose = beChose;
	}

	public String getPlayUrl() {
		return PlayUrl;
	}

	public void setPlayUrl(String playUrl) {
		PlayUrl = playUrl;
	}

	/**
	 * The history list shows this as the row's view time. It is guaranteed empty rather than null
	 * only after the first two constructors.
	 */
	public String getViewDateTime() {
		return ViewDateTime;
	}

	public void setViewDateTime(String viewDateTime) {
		ViewDateTime = viewDateTime;
	}

}
