/*
 * Robolectric tests, run on the Device harness, of the launcher's outside services: gem packs
 * bought through the billing stub, Play Games sign-in with a score and an achievement, and the
 * rate link. Each test starts a fresh Device. It reads the stubs' recorders through private
 * launcher fields via GameCase.field and checks what the game handed them.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.google.example.games.libs.GameHelper;
import com.veldevo.kemball.billingutils.IabHelper;
import com.veldevo.kemball.billingutils.IabResult;
import com.veldevo.kemball.billingutils.Purchase;
import com.veldevo.kemball.device.Device;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

public class ServicesTest extends GameCase {

	@Test
	public void billingMapsEachPackToItsSkuAndCreditsAPaidPackOnce() throws Exception {
		device = Device.start();
		Kemball game = device.game();
		// The billing stub's purchase flow always answers unpaid, so a paid result can only come
		// through the listener it saved, taken here from the launcher's private billing field.
		IabHelper billing = GameCase.<Billing>field(device.launcher, "billing").mHelper;
		long[] packs = {Constants.THOUSAND, Constants.FIVE_THOUSAND, Constants.TEN_THOUSAND, Constants.FORTY_THOUSAND};
		String[] skus = {Constants.SKU_THOUSAND, Constants.SKU_FIVE_THOUSAND, Constants.SKU_TEN_THOUSAND,
				Constants.SKU_FORTY_THOUSAND};
		long gems = game.stats.gems;
		for (int i = 0; i < packs.length; i++) {
			game.buy(packs[i]);
			assertEquals(skus[i], billing.getPendingSku());
			// launchPurchaseFlow has already called the listener with response 1 and no purchase,
			// so any gem change here would mean an unpaid pack was credited.
			assertEquals("unpaid", gems, game.stats.gems);

			// Response 0 counts as success in IabResult, and the purchase carries pack i's sku for
			// the credit checked next.
			billing.getPendingListener().onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase(skus[i]));
			gems += packs[i];
			assertEquals(gems, game.stats.gems);
			assertTrue(game.updateGems);
		}
		// Reloading the stats shows the credit was stored, not only held in memory.
		game.stats.load();
		assertEquals(gems, game.stats.gems);
	}

	@Test
	public void playGamesAsksToSignInThenTakesTheScore() throws Exception {
		device = Device.start();
		String board = device.launcher.getString(R.string.leaderboard_kem_evaders);
		GameHelper helper = field(device.launcher, "gameHelper");
		assertFalse(device.launcher.isSignedIn());

		// While signed out, this submit only starts a sign-in, which the stub completes at once,
		// so no score is recorded.
		device.launcher.submitScore(4200);
		assertEquals("Google signin succeed", ShadowToast.getTextOfLatestToast());
		assertTrue(device.launcher.isSignedIn());
		assertTrue(helper.getApiClient().getSubmittedScores(board).isEmpty());

		device.launcher.submitScore(4200);
		assertEquals(List.of(4200L), helper.getApiClient().getSubmittedScores(board));

		device.launcher.unlockAchievement(1);
		assertEquals(Set.of(device.launcher.getString(R.string.achievement_1)), helper.getApiClient().getUnlockedAchievements());
	}

	@Test
	public void rateOpensTheGamesStorePage() throws Exception {
		device = Device.start();
		device.launcher.rateGame();
		Uri page = shadowOf(device.launcher).getNextStartedActivity().getData();
		assertEquals("play.google.com", page.getHost());
		assertEquals("com.veldevo.kemball", page.getQueryParameter("id"));
	}
}
