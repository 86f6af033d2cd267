package jp.co.zalrarex.dssviewer;

/**
 * DssHeadNode compares tags as 4-byte strings. The trailing space in "frm " and "snd " is part of
 * the tag, and readableVersion must match exactly.
 */
interface DssFileConstants {
	/** size of DssJwHeader */
	int JWHEAD_SIZE = 128;

	/** identify character string of DssJwHeader */
	String idstr_JwHead = "DVWSLIDE";

	/** identify character string of DssHeadHead */
	String idstr_DssHead = "head";

	/** identify character string of SlideInfo tag */
	String idstr_SlideInfo = "info";

	/** FrameGroup */
	String idstr_TopPage = "covr";

	/** FrameInfo */
	String idstr_FrameInfo = "frm ";

	/** Sound track info */
	String idstr_SoundInfo = "snd ";

	/** identify character string of PictData tag */
	String idstr_PictData = "pict";

	/** Slide Title */
	String idstr_TitleInfo = "titl";

	/** Stream */
	String idstr_Stream = "strm";

	/** version */
	int readableVersion = 0x0001_0001;
}
