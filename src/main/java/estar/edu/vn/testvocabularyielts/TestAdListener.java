/*
 * Reuses MainAdListener's visibility switch for TestActivity's adView, which must be set before
 * construction.
 */
package estar.edu.vn.testvocabularyielts;

/**
 * Shows the test screen's banner once an ad has loaded and hides it when none could be.
 */
class TestAdListener extends MainAdListener {

	TestAdListener(TestActivity test) {
		super(test.adView);
	}
}
