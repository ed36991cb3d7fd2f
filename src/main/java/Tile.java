/**
 * A screen of the tile map; SpriteTable and Animator work while one is on screen.
 */
public abstract class Tile extends StateMachine {
}
